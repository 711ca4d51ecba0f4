/*
 * Drag callback for a BottomSheetBehavior. It decides which view may be captured, limits where a
 * dragged sheet can move, forwards position changes and picks the settle state when the finger
 * lifts. C chooses a target from fling direction, speed and the sheet's top compared with the
 * offsets held on behavior, then hands that state to behavior.H.
 */
package app.ui.compat;

import android.view.View;

import com.bumptech.glide.f_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import util.Logger;

public final class BottomSheetCallback extends f_2 {
    public final BottomSheetBehavior behavior;

    public BottomSheetCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void A(final int newState) {
        // On entering STATE_DRAGGING, and only when behavior.K is set, behavior.F is called with
        // 1, the value of STATE_DRAGGING.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            if (behavior.K) {
                behavior.F(1);
            }
        }
    }

    @Override
    public final void B(final View bottomSheet, final int left, final int top) {
        // Every position change passes the new top to behavior.w; left is ignored because f pins
        // horizontal movement.
        behavior.w(top);
    }

    @Override
    public final void C(final View releasedChild, final float xVelocity, final float yVelocity) {
        final int currentTop = releasedChild.getTop();

        int targetState;
        // On an upward fling, the sheet always expands when behavior.b is set. Otherwise a top
        // below behavior.E settles half-expanded and anything at or above it expands.
        if (yVelocity < 0.0f) {
            if (behavior.b) {
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            } else {
                System.currentTimeMillis();
                if (currentTop > behavior.E) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                }
            }
        } else if (behavior.I && behavior.G(releasedChild, yVelocity)) {
            // A mostly vertical downward fling faster than behavior.d hides the sheet. Otherwise a
            // top past the midpoint of behavior.z() and behavior.T hides it: z() 100 and T 1000
            // give 550, so top 600 hides, while top 400 picks expanded or half-expanded by the
            // nearer offset.
            if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > behavior.d) {
                targetState = BottomSheetBehavior.STATE_HIDDEN;

            } else {
                if (currentTop > (behavior.z() + behavior.T) / 2) {
                    targetState = BottomSheetBehavior.STATE_HIDDEN;

                } else {

                    boolean isExpand = behavior.b || Math.abs(releasedChild.getTop() - behavior.z()) < Math.abs(releasedChild.getTop() - behavior.E);
                    if (isExpand) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;

                    } else {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;

                    }
                }
            }
        } else if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            // With no vertical speed, or a mostly sideways release, the nearest anchor wins.
            // Without b and with top above E, top is compared with its distance to G, treating 0
            // as the expanded position: top 200 and G 900 give 200 < 700, so the sheet expands.
            final int top = releasedChild.getTop();
            if (behavior.b) {
                if (Math.abs(top - behavior.D) < Math.abs(top - behavior.G)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;

                }
            } else if (top < behavior.E) {
                if (top < Math.abs(top - behavior.G)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;

                } else {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                }
            } else if (Math.abs(top - behavior.E) < Math.abs(top - behavior.G)) {
                targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;

            } else {
                targetState = BottomSheetBehavior.STATE_COLLAPSED;
            }

        } else if (!behavior.b &&
                Math.abs(currentTop - behavior.E) < Math.abs(currentTop - behavior.G)) {
            // A remaining downward fling settles half-expanded only when b is unset and top is
            // nearer E than G; otherwise the sheet collapses.
            targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
        } else {
            targetState = BottomSheetBehavior.STATE_COLLAPSED;

        }

        // The third argument passed to H is true for every release.
        behavior.H(releasedChild, targetState, true);
    }

    @Override
    public final boolean K(final View child, final int pointerId) {
        // No new capture happens while already dragging or while behavior.b0 is set.
        if (behavior.L == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }

        final boolean isCaptured = behavior.b0;

        if (isCaptured) {
            return false;
        }

        // When expanded and the same pointer Z is still down, a child held in W that can still
        // scroll up keeps the touch.
        if (behavior.L == BottomSheetBehavior.STATE_EXPANDED && behavior.Z == pointerId) {
            final View scrollableChild = behavior.W != null ? (View) behavior.W.get() : null;
            if (scrollableChild != null && scrollableChild.canScrollVertically(-1)) {
                // Let the content scroll up
                return false;
            }
        }

        System.currentTimeMillis();

        // Only the view held in behavior.U can be captured; a null or cleared reference refuses
        // every child.
        return behavior.U != null && behavior.U.get() == child;
    }

    @Override
    public final int f(final View child, final int left) {
        // Returning the current left keeps the sheet from moving sideways.
        return child.getLeft();
    }

    /**
     * Vertical drags are passed to Logger.clamp with behavior.z() as the lower bound and u() as
     * the upper bound.
     */
    @Override
    public final int g(final View child, final int top) {
        //noinspection SuspiciousNameCombination
        return Logger.clamp(top, behavior.z(), u());
    }

    @Override
    public final int u() {
        // The lower drag limit is behavior.T when behavior.I is set and behavior.G otherwise.
        return behavior.I ? behavior.T : behavior.G;
    }
}
