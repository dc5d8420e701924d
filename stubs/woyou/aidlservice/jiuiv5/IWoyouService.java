// Stands in for the built-in printer service of Sunmi POS devices (AIDL interface woyou.aidlservice.jiuiv5.IWoyouService): a device, not a library.
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The calls utils.AidlUtil makes on the printer. A service that implements Stub and is bound in
 * the same process (as a test does) is returned by Stub.asInterface; a remote binder gives null,
 * as this stand-in has no transaction codes.
 */
public interface IWoyouService extends IInterface {

    void printerInit() throws RemoteException;

    void setAlignment(int alignment) throws RemoteException;

    void sendRAWData(byte[] data) throws RemoteException;

    void printTextWithFont(String text, String typeface, float fontsize) throws RemoteException;

    void printBitmap(Bitmap bitmap) throws RemoteException;

    void lineWrap(int n) throws RemoteException;

    void cutPaper() throws RemoteException;

    void openDrawer() throws RemoteException;

    void sendLCDDoubleString(String topText, String bottomText) throws RemoteException;

    abstract class Stub extends Binder implements IWoyouService {
        public static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IWoyouService) {
                return (IWoyouService) local;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
