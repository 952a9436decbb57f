// Stand-in for Media3's ID3 frame predicate: decides which frame ids the ID3 decoder keeps.
package y1;

@FunctionalInterface
public interface g {
    boolean a(String frameId);
}
