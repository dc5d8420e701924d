/*
 * Relays Minesweeper frames to the server and back, and routes Minesweeper log output.
 * passDataToServer wraps the frame bytes in a ticket request, attaches the stored sealed ticket
 * when it has ciphertext, sends it, and on success stores any new ticket and hands any returned
 * frame back to the same Minesweeper. The ticket store is read before each send and written after
 * each response, so each frame carries whichever ticket was stored most recently.
 */
package com.squareup.minesweeper;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterErrorName;
import com.squareup.log.OhSnapLogger;
import com.squareup.logging.RemoteLog;
import com.squareup.ms.Minesweeper;
import com.squareup.ms.MinesweeperTicket;
import com.squareup.protos.client.flipper.GetTicketRequest;
import com.squareup.protos.client.flipper.SealedTicket;
import com.squareup.protos.logging.events.minesweeper.AndroidMinesweeperError;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.util.Clock;
import com.squareup.util.Logs;

import javax.inject.Inject;

import shadow.okio.ByteString;

public class MinesweeperHelper implements Minesweeper.DataListener, Minesweeper.MinesweeperLogger {

  private final MinesweeperService minesweeperService;
  private final MinesweeperTicket minesweeperTicket;
  private final OhSnapLogger ohSnapLogger;
  private final Analytics analytics;
  private final Clock clock;

  @Inject
  public MinesweeperHelper(MinesweeperService minesweeperService, MinesweeperTicket minesweeperTicket,
                           final OhSnapLogger ohSnapLogger, Analytics analytics, Clock clock) {
    this.minesweeperService = minesweeperService;
    this.minesweeperTicket = minesweeperTicket;
    this.ohSnapLogger = ohSnapLogger;
    this.analytics = analytics;
    this.clock = clock;
  }

  @Override
  public void passDataToServer(byte[] bytes, final Minesweeper minesweeper) {
    GetTicketRequest.Builder ticketRequestBuilder = new GetTicketRequest.Builder();
    ticketRequestBuilder.ms_frame(ByteString.of(bytes));

    SealedTicket currentSealedTicket = minesweeperTicket.getTicket();
    // A saved ticket without ciphertext is not sent; the request still goes out with only the
    // frame, and the problem is recorded as an analytics error.
    if (currentSealedTicket != null) {
      if (currentSealedTicket.ciphertext == null) {
        analytics.logError(RegisterErrorName.FLIPPER_INVALID_SAVED_TICKET);
      } else {
        ticketRequestBuilder.current_ticket(currentSealedTicket);
      }
    }

    // The response is handled asynchronously; on failure nothing is stored or forwarded, it is
    // only logged under the PassData label.
    minesweeperService.sendMinesweeperFrame(ticketRequestBuilder.build())
        .successOrFailure()
        .subscribe(successOrFailure -> successOrFailure.handle(
            response -> {
              if (response.new_ticket != null) {
                // Keep the ticket's lifetime, but measure it from the local clock.
                long previousDurationMillis = response.new_ticket.expiration - response.new_ticket.creation;
                long currentTimeMillis = clock.getCurrentTimeMillis();

                SealedTicket newSealedTicket =
                    new SealedTicket.Builder()
                        .creation(currentTimeMillis)
                        .expiration(currentTimeMillis + previousDurationMillis)
                        .ciphertext(response.new_ticket.ciphertext)
                        .key_index(response.new_ticket.key_index)
                        .build();

                minesweeperTicket.setTicket(newSealedTicket);
              }

              // A response may carry a ticket, a frame, both or neither; each part is handled
              // independently.
              if (response.ms_frame != null) {
                minesweeper.passDataToMinesweeper(response.ms_frame.toByteArray());
              }
            },
            failure -> SuccessOrFailureLogger.logFailure(failure, "PassData")));
  }

  @Override
  public void logMinesweeperEvent(String logMessage) {
    ohSnapLogger.log(OhSnapLogger.EventType.MINESWEEPER, logMessage);
  }

  @Override
  public void onMinesweeperFailureToInitialize(AndroidMinesweeperError.ErrorType errorType, Throwable throwable) {
    // Initialization failures go to both the OhSnap log and the remote log, with the stack trace
    // embedded in the message text.
    String logMessage = String.format("Minesweeper error: %s\n%s", errorType, Logs.getStackTraceString(throwable));
    ohSnapLogger.log(OhSnapLogger.EventType.MINESWEEPER, logMessage);
    RemoteLog.w(throwable, logMessage);
  }
}
