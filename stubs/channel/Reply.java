// Stand-in for a Pigeon message reply.
package channel;

public interface Reply {
    void send(Object reply);
}
