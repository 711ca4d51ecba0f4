package app.adapter;

/**
 * The many-kind list adapter under the name most screens create it by: a ConversationAdapter of
 * the given kind.
 */
public class MultiTypeAdapter extends ConversationAdapter {

    public MultiTypeAdapter(int type) {
        super(type);
    }
}
