/*
 * Drives BleConnectionStateMachine by hand through its connection callbacks, using a Robolectric
 * Bluetooth device and a real backend and sender. The collaborators it cannot build are proxies
 * that record the name of every method called on them into one list. The tests follow the path
 * from connect to CONNECTED, a detour through BONDING for an unbonded device, and teardown on a
 * failed step. A late step is ignored, and a connection that never finishes is dropped when the
 * main looper passes the connection timeout. Each teardown shows up as a recorded "destroy".
 */
package com.squareup.cardreader.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.squareup.cardreader.BluetoothUtils;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderConnector;
import com.squareup.cardreader.CardReaderDispatch;
import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderPauseAndResumer;
import com.squareup.cardreader.RealCardReaderListeners;
import com.squareup.cardreader.lcr.BleBackendNativePassthrough;
import com.squareup.cardreader.lcr.CardreaderNativePassthrough;
import com.squareup.squarewave.util.Handlers;
import com.squareup.util.ThreadEnforcer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first BLE state machine's connection sequence, its bonding step and how it gives up. */
@RunWith(RobolectricTestRunner.class)
public class BleConnectionStateMachineTest {
  /**
   * Shared by every recorder proxy and by the connector. Assertions read it as a set of names, so
   * the order of calls is not checked.
   */
  private final List<String> calls = new ArrayList<>();
  private final CardReader.Id id = new CardReader.Id(7);
  private BluetoothDevice device;
  private BleConnectionStateMachine machine;

  @SuppressWarnings("unchecked")
  private <T> T recorder(Class<T> type, Object answer) {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (proxy, method, args) -> {
          calls.add(method.getName());
          return method.getReturnType() == boolean.class ? answer : null;
        });
  }

  @Before public void setUp() {
    Application app = RuntimeEnvironment.getApplication();
    device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    // Devices start bonded. The unbonded test overrides this before connecting.
    shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
    // Work runs at once on the calling thread, so every callback is synchronous. Delayed work
    // posted here never runs and cancel does nothing. The give-up test therefore depends on work
    // scheduled on the main looper, which it idles directly.
    Handlers handlers = new Handlers() {
      @Override public void executeOnMain(Runnable runnable) { runnable.run(); }
      @Override public void execute(Runnable runnable) { runnable.run(); }
      @Override public void post(Runnable runnable) { runnable.run(); }
      @Override public void executeDelayed(Runnable runnable, long delayMillis) { }
      @Override public void cancel(Runnable runnable) { }
    };
    CardReaderInfo info = new CardReaderInfo(id, CardReaderInfo.ConnectionType.BLE,
        device.getAddress());
    RealCardReaderListeners listeners = new RealCardReaderListeners();
    // Built with null for its first two arguments. It overrides only onCardReaderConnected, so
    // that it records the call instead of doing the real work.
    CardReaderConnector connector = new CardReaderConnector(null, null, handlers) {
      @Override public void onCardReaderConnected() {
        calls.add("onCardReaderConnected");
      }
    };
    CardReaderDispatch dispatch = recorder(CardReaderDispatch.class, true);
    BleSender sender = new BleSender(new CardReaderPauseAndResumer(), handlers, listeners);
    // Suppliers hand the backend the same sender, connector and dispatch built above. Its executor
    // is a real single thread.
    BleBackend backend = new BleBackend(() -> sender, info, () -> connector, () -> dispatch,
        () -> null, Executors.newSingleThreadExecutor(), handlers,
        new BleBackendNativePassthrough(), new CardreaderNativePassthrough());
    machine = new BleConnectionStateMachine(app, backend, new BleBondingBroadcastReceiver(),
        recorder(BluetoothUtils.class, true), new Handler(Looper.getMainLooper()),
        new BleReceiverFactory(backend, sender, device.getAddress(), listeners, handlers),
        sender, device, recorder(CardReaderFactory.class, true), id, listeners, handlers,
        recorder(ThreadEnforcer.class, true));
  }

  /**
   * Feeds the steps in the order the machine expects. The list is cleared before the last step, so
   * assertions see only what the connection-interval read triggers.
   */
  private void walkToConnectionInterval() {
    machine.connect(false);
    machine.onGattConnected();
    machine.onServicesDiscovered(true);
    machine.onNotificationsEnabled(true);
    machine.onCommsVersionRead(new byte[] {1, 2});
    calls.clear();
    machine.onConnectionIntervalRead(30);
  }

  @Test public void bondedReaderIsInitializedAfterTheLastStep() {
    walkToConnectionInterval();

    assertEquals(BleConnectionStateMachine.State.CONNECTED, machine.getState());
    // The list is passed as the message, so a failure shows every recorded call.
    assertTrue(calls.toString(), calls.contains("initializeCardReader"));
    assertTrue(calls.toString(), calls.contains("onCardReaderConnected"));
  }

  @Test public void unbondedReaderConnectsOnlyOnceBonded() {
    // Turning off the bond, together with setCreatedBond(true) on the shadow device, makes a bond
    // request appear to succeed. The machine therefore stops in BONDING instead of finishing.
    shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
    shadowOf(device).setCreatedBond(true);
    walkToConnectionInterval();
    assertEquals(BleConnectionStateMachine.State.BONDING, machine.getState());

    // The bond never completes. The machine tears down without ever initializing the reader.
    machine.onBondingFailed();

    assertEquals(BleConnectionStateMachine.State.DISCONNECTED, machine.getState());
    assertTrue(calls.toString(), calls.contains("destroy"));
    assertTrue(calls.toString(), !calls.contains("initializeCardReader"));
  }

  @Test public void failedStepOrLateEventTearsDownOrIsIgnored() {
    machine.connect(true);
    // A services-discovered callback before GATT is connected does not move the machine out of
    // CONNECTING.
    machine.onServicesDiscovered(true); // a step out of turn is dropped
    assertEquals(BleConnectionStateMachine.State.CONNECTING, machine.getState());

    machine.onGattConnected();
    // A failed discovery is treated as a failed step: the machine disconnects and "destroy" is
    // recorded.
    machine.onServicesDiscovered(false);

    assertEquals(BleConnectionStateMachine.State.DISCONNECTED, machine.getState());
    assertTrue(calls.toString(), calls.contains("destroy"));
  }

  @Test public void readerThatNeverAnswersIsGivenUp() {
    machine.connect(false);
    machine.onGattConnected();

    // Advances the main looper's clock by exactly the timeout. That is enough for the machine to
    // give up, since the test sends no more callbacks after GATT connects.
    shadowOf(Looper.getMainLooper()).idleFor(
        Duration.ofMillis(BleConnectionStateMachine.CONNECTION_TIMEOUT_MS));

    assertEquals(BleConnectionStateMachine.State.DISCONNECTED, machine.getState());
    assertTrue(calls.toString(), calls.contains("destroy"));
  }
}
