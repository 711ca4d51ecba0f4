/*
 * Maps values, tests result states and fans DRM key events out to listeners, with each interface
 * method switching on the kind fixed at construction. A single kind value therefore selects a
 * behavior in every method at once, and an instance is built for the one method it will be called
 * through.
 */
package app.camera2;

import camera.CameraHandle;
import capture.ResultState;
import collections.CollectionsHelper;
import common.Casts;
import mapping.ValueMapper;
import mediautil.EventFlags;
import mediautil.ListenerBatchCall;
import mediautil.ListenerCall;
import processing.CameraHandleWrapper;
import support.DrmEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResultMapper implements ValueMapper, StateCondition, ListenerCall, ListenerBatchCall {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(ResultState state) {
        switch (this.kind) {
            case 7:
                return state.ready;
            case 8:
                return state.ready;
            default:
                return state.locked && state.ready;
        }
    }

    @Override
    public final Object apply(Object value) {
        ArrayList list = null;
        switch (this.kind) {
            case 0:
                return Boolean.TRUE;
            case 2:
                return ((List) value).contains(Boolean.TRUE);
            case 3:
                return Boolean.FALSE;
            case 6:
                return null;
            case 10:
                return new CameraHandleWrapper((CameraHandle) value);
            default: {
                Iterable iterable = (List) value;
                // A null input returns null, and an empty list returns a new empty list presized
                // through the helper.
                if (iterable != null) {
                    list = new ArrayList<>(CollectionsHelper.sizeOrDefault(iterable));
                    Iterator iterator = iterable.iterator();
                    // Only an empty list can be mapped here.
                    if (iterator.hasNext()) {
                        Casts.check(iterator.next());
                        throw null;
                    }
                }
                return list;
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 27:
                ((DrmEventListener) listener).onKeysLoaded();
                return;
            case 28:
                ((DrmEventListener) listener).onKeysRestored();
                return;
            default:
                ((DrmEventListener) listener).onKeysRemoved();
                return;
        }
    }

    @Override
    public final void invoke(Object listener, EventFlags flags) {
        Casts.check(listener);
    }
}
