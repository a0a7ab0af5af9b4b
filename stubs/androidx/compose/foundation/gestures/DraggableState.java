// Stand-in for an R8 outline that sits on Compose's DraggableState (in no published artifact): starts a
// StringBuilder with the given text.
package androidx.compose.foundation.gestures;

public interface DraggableState {
    static StringBuilder m(String text) {
        return new StringBuilder(text);
    }
}
