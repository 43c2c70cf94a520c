// Stand-in for a camera pipeline item type.
package pipeline;

public class PipelineItem {
}
