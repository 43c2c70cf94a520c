// Stand-in for an ML Kit encoder's field tag.
package tagging;

public final class FieldTag {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }
}
