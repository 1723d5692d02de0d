/*
 * A base RecyclerView adapter over a list of T that leaves holder creation and per-item view types
 * to subclasses. getItemViewType asks getLayoutId for a layout id, and RecyclerView passes that id
 * back as viewType to getViewHolder. Each holder is then bound through Binder, receiving its item
 * and both listeners.
 */
package dk.telvetro.bilkatogo.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.bilkatogo.model.Product
import dk.telvetro.bilkatogo.ui.listener.GeneralPageListener
import dk.telvetro.bilkatogo.ui.listener.ListenerInterface

abstract class GenericBindingAdapter<T>(
    private var items:ArrayList<T> = arrayListOf(),
    private var customPageListener:ListenerInterface? = null,
    private var generalPageListener: GeneralPageListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun getViewHolder(inflater: LayoutInflater, viewType: Int, parent: ViewGroup): RecyclerView.ViewHolder

    protected abstract fun getLayoutId(position: Int, obj: T): Int

    /**
     * Interface containing method to bind T item to view holder
     */
    interface Binder<T> {
        fun bind(
            data: T,
            customPageListener:ListenerInterface?,
            generalPageListener:GeneralPageListener?)
    }

    fun setCustomPageListener(listener:ListenerInterface){
        this.customPageListener = listener
    }

    fun setItems(items: ArrayList<T>){
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // in the adapter.
        this.items = items
        notifyDataSetChanged()
    }

    fun getItems():ArrayList<T>{
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return getViewHolder(inflater, viewType, parent)
    }

    /**
     * The cast is unchecked; a holder from getViewHolder that does not implement Binder throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Binder<T>).bind(items[position], customPageListener, generalPageListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return getLayoutId(position, item)
    }

    /**
     * Returns the index of the first Product with this id, or -1. When amount is zero the match is
     * also removed: items [A, B(id "x"), C] with ("x", 0) returns 1 and leaves [A, C].
     */
    fun getItemIndex(id:String, amount:Long):Int{
        val position = items.indexOfFirst{ (it is Product) && it.id == id }
        if(amount == 0.toLong() && position != -1){
            items.removeAt(position)
        }
        return position
    }
}
