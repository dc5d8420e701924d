package asyncProcess;

/**
 * Receives the outcome of AsyncUrlGet and AsyncImgeDownload on the main thread.
 */
public interface AsyncResponse {

    /**
     * A JSON text: "result" "ok", "async" ("geturl" or "imageDownload"), "process" (the task's
     * processName) and "data" (the response body) or "url" (the saved file).
     */
    void processFinish(String output);

    /**
     * Progress in percent, for tasks that show no dialog.
     */
    void processUpdate(int progress);
}
