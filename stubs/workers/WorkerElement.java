// Stand-in for a coroutine context element of a worker.
package workers;

import elements.Element;

public class WorkerElement implements Element {
}
