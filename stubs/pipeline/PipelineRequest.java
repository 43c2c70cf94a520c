// Stand-in for a camera pipeline request type.
package pipeline;

public class PipelineRequest {
}
