// Stand-in for the UI library's animation-end callback (package anim): what is told that an animation finished.
package anim;

public interface AnimationEndTarget {
    void onAnimationFinished();
}
