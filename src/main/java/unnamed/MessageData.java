/*
 * Holds a url, content type, body and two flags for one message. The nested Builder collects
 * values, and build() copies each builder field into a new instance. Only the url, the body and
 * the cancelled flag can be read back.
 */
package unnamed;

public class MessageData {
    private String url;
    private String contentType;
    private boolean finished;
    private boolean cancelled;
    private byte[] body;

    public byte[] getBody() {
        return body;
    }

    public boolean isCancelled() {
        return cancelled;
    }


    public String getUrl() {
        return url;
    }

    public static class Builder {
        private String url;
        private String contentType;
        private boolean finished;
        private boolean cancelled;
        private byte[] body;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public Builder setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
            return this;
        }

        /**
         * contentType and finished have no builder setters, so they stay null and false. The body
         * is stored as the same array reference, not a copy.
         */
        public MessageData build() {

            var data = new MessageData();
            data.url = this.url;
            data.contentType = this.contentType;
            data.finished = this.finished;
            data.cancelled = this.cancelled;
            data.body = this.body;
            return data;

        }
    }
}
