/*
 * Holds an Android Resources handle and uses it in two roles: a loader factory that builds a
 * FeedbackViewHolder over ResourceSource.instance, and a filter that wraps each non-null
 * ResourceWrapper in a ResourceTransform.
 */
package app.callback;

import android.content.res.Resources;

import drawable.ResourceTransform;
import options.EncodeOptions;
import resource.ResourceWrapper;
import transcode.ResourceFilter;

public final class ResourceFactory implements ModelLoaderFactory, ResourceFilter {
    public final Resources resources;

    /**
     * Both branches store the same Resources, so the type argument does not change the object
     * built.
     */
    public ResourceFactory(Resources resources, int type) {
        if (type != 1) {
            this.resources = resources;
        } else {
            this.resources = resources;
        }
    }

    @Override
    public final ModelLoader buildLoader(ModelRegistry modelRegistry) {
        return new FeedbackViewHolder(this.resources, ResourceSource.instance);
    }

    @Override
    public final ResourceWrapper transform(ResourceWrapper resourceWrapper, EncodeOptions encodeOptions) {
        // A null input passes through as null and is not wrapped.
        if (resourceWrapper == null) {
            return null;
        }
        return new ResourceTransform(this.resources, resourceWrapper);
    }
}
