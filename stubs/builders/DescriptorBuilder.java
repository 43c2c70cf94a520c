// Stand-in for an ML Kit encoder's field descriptor builder.
package builders;

import com.google.android.gms.internal.mlkit_vision_face_bundled.r_2;

import descriptors.Descriptor;

import java.util.ArrayList;
import java.util.List;

public final class DescriptorBuilder {
    private final List<Object> properties = new ArrayList<>();

    public DescriptorBuilder addProperty(r_2 property) {
        properties.add(property);
        return this;
    }

    public Descriptor build() {
        return new Descriptor(new ArrayList<>(properties));
    }
}
