// Stand-in for an ML Kit encoder's field descriptor.
package descriptors;

import java.util.List;

public final class Descriptor {
    public final List<Object> properties;

    public Descriptor(List<Object> properties) {
        this.properties = properties;
    }
}
