package unnamed;

import java.util.Map;

public final class ForwardingClient implements ms.bz.bd.c.Pgl.n0.pgla {

    private final ms.bz.bd.c.Pgl.n0.pgla delegate;

    public ForwardingClient(ms.bz.bd.c.Pgl.m0 session) {
        this.delegate = session;
    }

    @Override
    public Map<String, String> O8〇oO8〇88bbzf(String status, byte[] failtureInfo) {
        return delegate.O8〇oO8〇88bbzf(status, failtureInfo);
    }

    @Override
    public void Oo0bbzf(int statusCode) {
        delegate.Oo0bbzf(statusCode);
    }

    @Override
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    public void 〇O8bbzf(String channel) {
        delegate.〇O8bbzf(channel);
    }

    @Override
    public void 〇Ooobbzf(String deviceId) {
        delegate.〇Ooobbzf(deviceId);
    }

    @Override
    public void 〇o0〇o0bbzf(String installId) {
        delegate.〇o0〇o0bbzf(installId);
    }

    @Override
    public void 〇oObbzf(String appVersion) {
        delegate.〇oObbzf(appVersion);
    }
}
