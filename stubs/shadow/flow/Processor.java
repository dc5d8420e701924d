// Stand-in for the Processor of the flow fork the tree uses (flow 1.0.0-alpha3, served and relocated
// in vendor-libs, has none).
package shadow.flow;

/** Rewrites a traversal before it is dispatched, for example to redirect its destination. */
public interface Processor {
  Traversal process(Traversal traversal);
}
