/*
 * Holds a listener and a fixed source id, and on every afterTextChanged call passes both on
 * together with the Editable; the listener tells the fields apart by the id alone.
 */
package dk.telvetro.bilkatogo.generated.callback;

/**
 * Adapts a text field's afterTextChanged to a shared Listener, tagging it with a source id so one
 * listener can serve many fields.
 */
public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    /**
     * Set once in the constructor and never changed.
     */
    final int mSourceId;


    public interface Listener {

        void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0);
    }

    public AfterTextChanged(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void afterTextChanged(android.text.Editable callbackArg_0) {
        this.mListener._internalCallbackAfterTextChanged(this.mSourceId, callbackArg_0);
    }
}
