/*
 * Holds one of several unrelated payloads, and kind decides how payload, extra, dirty and size are
 * read. Kind 5 is a map builder: put appends interleaved key/value pairs into an Object array and
 * ensureCapacity grows it. build then optionally sorts the pairs by value and hashes them into a
 * HashedImmutableMap, while dirty tracks whether that array is already shared with a built map.
 * Kinds 3 and 4 wrap a bottom or side sheet behavior, and scheduleUpdate posts a stored runnable
 * on the sheet's view once while dirty is false. sendTelemetry reads telemetry data through the
 * parent holder in payload and sends it over a binder.
 */
package app.camera2;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import drm.ToastUtils;
import app.callback.EventRouter;
import ipc.BinderProxy;
import analytics.AnalyticsManager;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;

import java.lang.ref.Reference;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public final class TaggedHolder
{
    /**
     * Selects the meaning of the other fields: 0 built from a numeric id string, 1 from session
     * metadata, 2 from a parent plus features, 3 a bottom sheet, 4 a side sheet, 5 a map builder.
     */
    public int kind;
    
    /**
     * Per kind this is the id map, the parent holder, the sheet behavior, or the interleaved
     * key/value array.
     */
    public Object payload;

    public Object extra;

    /**
     * For kind 5, true once build has handed payload to a map; for sheets, true once an update has
     * been posted; for kind 0, whether the id parsed.
     */
    public boolean dirty;

    /**
     * Entry count for kind 5, the parsed id or -1 for kind 0, and the latest value passed to
     * scheduleUpdate for sheets.
     */
    public int size;


    public TaggedHolder(TaggedHolder parent, Feature[] dispatchers, boolean shouldDispatchLost, int observer)
    {
        kind = 2;
        payload = parent;
        extra = dispatchers;
        // Null features always give false; otherwise the flag decides.
        dirty = dispatchers != null && shouldDispatchLost;
        this.size = observer;
    }

    public TaggedHolder()
    {
        kind = 5;
        Object objArr[];
        // Eight slots hold four key/value pairs before the first growth.
        objArr = new Object[8];
        this.payload = objArr;
        this.size = 0;
        this.dirty = false;
    }

    public TaggedHolder(int initialCapacity)
    {
        kind = 5;
        // Two slots per entry, so a capacity of 3 allocates 6.
        this.payload = new Object[initialCapacity * 2];
        this.size = 0;
        this.dirty = false;
    }

    public TaggedHolder(Object sessionMetadata)
    {
        kind = 1;
        dirty = true;
        size = 0;
    }

    public TaggedHolder(String jsonNumber)
    {
        kind = 0;
        payload = new HashMap();
        extra = jsonNumber;



        boolean success;
        int optionalInt;
        try
        {
            // A string such as "12" yields size 12 and dirty true; a non-numeric one is logged and
            // yields size -1 with dirty false.
            int clazz = Integer.parseInt(jsonNumber);
            optionalInt = clazz;
            success = true;
        }
        catch (NumberFormatException ex)
        {
            com.bumptech.glide.f_2.L("Camera2EncoderProfilesProvider", "Camera id is not an integer: " + jsonNumber + ", unable to create Camera2EncoderProfilesProvider");
            optionalInt = -1;
            success = false;
        }

        dirty = success;
        size = optionalInt;
    }


    public TaggedHolder(SideSheetBehavior parentController)
    {
        kind = 4;
        payload = parentController;
        com.galvozo.fota.c_2 callback;
        // The object stored in extra is what scheduleUpdate later posts, as a Runnable, on the
        // sheet's view.
        callback = new com.galvozo.fota.c_2(9, this);
        extra = callback;
    }

    public TaggedHolder(BottomSheetBehavior parentController)
    {
        kind = 3;
        payload = parentController;
        androidx.activity.i_2 callback;
        callback = new androidx.activity.i_2(26, this);
        extra = callback;
    }

    public TaggedHolder(BottomSheetBehavior parentController, int flags)
    {
        // flags is ignored; this delegates to the single-argument constructor and sets the same
        // kind again.
        this(parentController);
        kind = 3;
     }


    public final void scheduleUpdate(int backoffStrategy)
    {
        // Only sheet holders may call this: any kind other than 3 falls into the side sheet branch
        // and casts payload to SideSheetBehavior.
        switch (this.kind) { case 3:
            {
                Object object2;
                object2 = ((BottomSheetBehavior)payload).U;
                // If the sheet has no view reference or it has been cleared, the value is dropped
                // and nothing is posted.
                if (object2 != null && ((Reference)object2).get() != null)
                {
                    this.size = backoffStrategy;
                    // Only the first call while dirty is false posts the runnable; later calls
                    // just overwrite size.
                    if (dirty == false)
                    {
                        View view;
                        view = (View)((BottomSheetBehavior)payload).U.get();
                        Runnable callback;
                        callback = (Runnable)this.extra;
                        view.postOnAnimation(callback);

                        dirty = true;
                    }

                    break;
                }

                return;
            } default:
                {
                    Object object;
                    object = ((SideSheetBehavior)payload).p;
                    if (object != null && ((Reference)object).get() != null)
                    {
                        this.size = backoffStrategy;
                        if (dirty == false)
                        {
                            View view;
                            view = (View)((SideSheetBehavior)payload).p.get();
                            Runnable callback;
                            callback = (Runnable)this.extra;
                            view.postOnAnimation(callback);

                            dirty = true;
                        }

                        break;
                    }

                    return;
                }
            }
    }

    public final void sendTelemetry(app.signin.ApiClient service, tasks.TaskCompletion callback)
    {
        try
        {
            TaggedHolder serviceBroker;
            tasks.TaskResult result;
            // payload must be a TaggedHolder whose extra is an EventRouter carrying the
            // TelemetryData as its target.
            serviceBroker = (TaggedHolder)payload;
            EventRouter eventDelivery = (EventRouter)serviceBroker.extra;
            BinderProxy binder = (TelemetryServiceProxy)((TelemetryClient)(service)).getService();
            TelemetryData telemetryData = (TelemetryData)eventDelivery.target;

            Parcel parcel;
            parcel = Parcel.obtain();
            parcel.writeInterfaceToken(binder.descriptor);

            // A leading 0 or 1 tells the receiver whether a TelemetryData parcel follows.
            if (telemetryData == null)
            {
                parcel.writeInt(0);
            }
            else
            {
                parcel.writeInt(1);
                telemetryData.writeToParcel(parcel, 0);
            }

            try
            {
                // Transaction code 1 is sent with flag 1, the one-way flag, so no reply parcel is
                // passed.
                binder.remote.transact(1, parcel, null, 1);
            }
            finally
            {
                // The request parcel is recycled even if transact throws.
                parcel.recycle();
            }

            result = callback.task;
            // Completion is recorded under the task's lock with a null result, and listeners are
            // flushed only after the lock is released.
            synchronized (result.lock)
            {
                result.checkNotComplete();
                result.complete = true;
                result.result = null;
            }
            result.listeners.flush(result);
        }
        catch (Throwable thrown)
        {
            // Any failure, checked or not, reaches the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public final void ensureCapacity(int minCapacity)
    {
        // Each entry takes two array slots: with 8 slots, adding a fifth entry needs 10 and
        // triggers growth through expandedCapacity.
        int size = minCapacity * 2;

        Object[] newArr = (Object[])payload;
        if (size > newArr.length) {
            int newCapacity = collect.CollectionBuilder.expandedCapacity(newArr.length, size);
            payload = Arrays.copyOf(newArr, newCapacity);
            // The fresh copy is not shared with any built map, so build need not copy it before
            // sorting.
            dirty = false;
        }
    }

    public final void put(Object key, Object value)
    {
        // Capacity is secured before writing; the pair goes to slots 2*size and 2*size+1, so the
        // third entry fills slots 4 and 5.
        ensureCapacity(this.size + 1);
        AnalyticsManager.checkEntryNotNull(key, value);
        Object[] arr = (Object[])payload;
        int start = size * 2;
        arr[start] = key;
        arr[start + 1] = value;
        size++;
    }

    public final collect.HashedImmutableMap build()
    {
        Comparator comparator = (Comparator)this.extra;
        // extra stays null from both kind-5 constructors, so this sorting runs only when a
        // comparator has been stored there.
        if (comparator != null)
        {
            boolean dirty = this.dirty;
            Object[] entry = (Object[])this.payload;
            // After an earlier build the array belongs to that map, so a copy trimmed to size*2
            // slots is sorted instead of reordering it in place.
            if (dirty)
            {
                int n = size * 2;
                entry = Arrays.copyOf(entry, n);
                payload = entry;
            }

            Map.Entry[] entryArr = new Map.Entry[size];
            for (int i = 0;i < size;i++)
            {
                Object[] obj2 = (Object[])payload;
                int j = i * 2;
                entryArr[i] = new AbstractMap.SimpleImmutableEntry(obj2[j], obj2[(j + 1)]);
            }

            collect.ComparatorOrdering c = collect.ComparatorOrdering.from((Comparator)extra);
            collect.EntryExtractor t = collect.EntryExtractors.VALUE;
            // Entries are ordered by FunctionOrdering over their values with the comparator;
            // Arrays.sort on objects is stable, so equal values keep insertion order.
            Arrays.sort(entryArr, 0, size, new collect.FunctionOrdering(t, c));
            int k = 0;
            // The sorted pairs are written back into the interleaved layout.
            for (int l = size;k < l;k++)
            {
                Object[] obj2 = (Object[])payload;
                int m = k * 2;
                obj2[m] = entryArr[k].getKey();
                obj2 = (Object[])payload;
                Object k1;
                k1 = entryArr[k].getValue();
                obj2[(m + 1)] = k1;
            }
        }

        // From here on the array is handed to the returned map, so it is marked shared.
        dirty = true;
        int entries = this.size;
        Object[] keyValuePairs = (Object[])this.payload;
        if (entries == 0) {
            return collect.HashedImmutableMap.EMPTY;
        }

        // A single entry needs no hash table, so the map gets a null table.
        if (entries == 1) {
            Object key = keyValuePairs[0];
            Object value = keyValuePairs[1];
            AnalyticsManager.checkEntryNotNull(key, value);
            return new collect.HashedImmutableMap(null, keyValuePairs, 1);
        }

        com.bumptech.glide.e_2.l(entries, keyValuePairs.length >> 1);
        int tableSize;
        tableSize = collect.HashedSet.chooseTableSize(entries);
        int[] hashTable = null;
        if (entries == 1) {
            Object key = keyValuePairs[0];
            Object value = keyValuePairs[1];
            AnalyticsManager.checkEntryNotNull(key, value);
        } else {
            // The table size is used as a bit mask, so chooseTableSize must return a power of two.
            int mask = tableSize - 1;
            // Open addressing: each slot holds the key's index in keyValuePairs, -1 when empty.
            hashTable = new int[tableSize];
            Arrays.fill(hashTable, -1);
            for (int idx = 0; idx < entries; idx++) {
                int keyIdx = idx * 2;
                Object key = keyValuePairs[keyIdx];
                Object value = keyValuePairs[keyIdx + 1];
                AnalyticsManager.checkEntryNotNull(key, value);
                // Linear probing: with mask 7 and a smeared hash of 13 the key tries slot 5, then
                // 6, then 7, then wraps to 0.
                int h = ToastUtils.smear(key.hashCode());
                int slot;
                while (true) {
                    slot = h & mask;
                    int existing = hashTable[slot];
                    if (existing == -1) {
                        hashTable[slot] = keyIdx;
                        break;
                    }
                    // Duplicate keys are rejected; existing ^ 1 turns the even key index into its
                    // value index, so 4 becomes 5.
                    if (keyValuePairs[existing].equals(key)) {
                        throw new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value + " and " + keyValuePairs[existing] + "=" + keyValuePairs[existing ^ 1]);
                    }
                    h = slot + 1;
                }
            }
        }

        // The map keeps the same array the builder holds, which is why dirty was set.
        return new collect.HashedImmutableMap(hashTable, keyValuePairs, entries);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
