/*
 * Forwards each Android view click to one shared Listener, tagged with the source id fixed at
 * construction, so a single listener can serve several clickable elements.
 */
package dk.telvetro.bilkatogo.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;


    public interface Listener {

        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // The listener receives this stored id with the view, letting it branch on which element
        // fired.
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
}
