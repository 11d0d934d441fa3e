/*
 * Callback that receives an upload's URL, status, any error, the response bytes and the response
 * headers.
 */
package analytics;

import java.util.List;
import java.util.Map;

/**
 * Receives the answer to an analytics upload.
 */
public interface UploadCallback {
    void onUploadResponse(String url, int status, Throwable error, byte[] response, Map<String, List<String>> headers);
}
