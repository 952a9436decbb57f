// Stand-in for Play services' service callbacks: the request id they answer.
package h4;

public final class n_2 {
    public final int requestId;

    public n_2(b_2 client, int requestId) {
        this.requestId = requestId;
    }
}
