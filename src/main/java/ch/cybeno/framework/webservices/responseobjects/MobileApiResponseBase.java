package ch.cybeno.framework.webservices.responseobjects;

/**
 * Every mobile API response carries Header{StatusCode, DebugMessage, StatusMessage}; StatusCode 0
 * is success. The field names are the JSON keys (Gson and Moshi).
 */
public class MobileApiResponseBase {

    private ResponseHeader Header;

    public MobileApiResponseBase() {
    }

    public ResponseHeader getHeader() {
        return Header;
    }

    public boolean isSuccess() {
        return Header != null && Header.StatusCode != null && Header.StatusCode == 0;
    }

    public static class ResponseHeader {
        private Integer StatusCode;
        private String DebugMessage;
        private String StatusMessage;

        public Integer getStatusCode() {
            return StatusCode;
        }

        public String getDebugMessage() {
            return DebugMessage;
        }

        public String getStatusMessage() {
            return StatusMessage;
        }
    }
}
