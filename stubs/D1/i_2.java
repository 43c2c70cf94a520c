// Stand-in for CameraX's capture node: it keeps the current request.
package D1;

import C.q0_2;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    public volatile Object currentRequest;
    public final List<q0_2> images = new ArrayList<>();
    public H.e failure;

    public void j(q0_2 image) {
        images.add(image);
    }

    /** Fails the current request. */
    public void l(H.e error) {
        failure = error;
        currentRequest = null;
    }
}
