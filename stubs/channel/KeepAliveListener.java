// Stand-in for a Flutter method channel: the Dart side calls handler.o and reads sent in order.
package channel;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class KeepAliveListener {
    public final String name;
    public final List<t2.c_2> sent = new ArrayList<>();
    public w3.m_2 handler;

    public KeepAliveListener(BaseActivity activity, String name) {
        this.name = name;
        activity.channels.put(name, this);
    }

    public void setHandler(w3.m_2 handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        sent.add(new t2.c_2(method, arguments));
    }
}
