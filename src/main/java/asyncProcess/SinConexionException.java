package asyncProcess;

/**
 * The server could not be reached (no network, refused or broken connection), or its answer could
 * not be read. The message is never null.
 */
public class SinConexionException extends Exception {

    public SinConexionException(String message) {
        super(message);
    }
}
