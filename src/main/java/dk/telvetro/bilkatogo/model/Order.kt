/*
 * Carries one order record from Gson-parsed JSON, where each field takes the key in its
 * SerializedName, and passes it between Android components through a Parcel. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. Nullable nested
 * objects are preceded by a 0/1 flag, and maps and lists by a count. The computed properties turn
 * the pickup zone, the delivery address and the status into display text. CREATOR routes Android's
 * Parcelable machinery to the Parcel constructor.
 */
package dk.telvetro.bilkatogo.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import dk.telvetro.bilkatogo.application.B2GApplication
import dk.telvetro.bilkatogo.util.OrderStatus

data class Order(
		@SerializedName("orderId") val orderId: String,
		@SerializedName("deliveryDate") val deliveryDate: String,
		@SerializedName("totalProductAmount") val totalProductAmount: Long,
		@SerializedName("deliveryInterval") val deliveryInterval: HashMap<String, String>,
		@SerializedName("deliveryMessage") val deliveryMessage: String?,
		@SerializedName("ordered") val ordered: HashMap<String, String>,
		@SerializedName("pickupzone") val pickUpZone: OrderPickUpZone?,
		@SerializedName("receipt_content") val receiptContent: ReceiptContent?,
		@SerializedName("orderedPrice") val orderedPrice: Long,
		@SerializedName("packedPrice") val packedPrice: Long,
		@SerializedName("status") val status: String,
		@SerializedName("name") val name: String,
		@SerializedName("address") val address: String?,
		@SerializedName("zipcity") val zipcity: String?,
		@SerializedName("lines") val lines: ArrayList<LinesHeaderItem>?,
		@SerializedName("stat") val stat: Stat,
		@SerializedName("muah") val isMuahOrder: Boolean,
		@SerializedName("organisation") val organisation: CompanyModel?,
		@SerializedName("deliveryAddress") val deliveryAddress: OrderDeliveryAddress?,
		@SerializedName("payments") val payments: ArrayList<OrderPaymentItem> = arrayListOf()
) : ParcelablePageItem() {
	/**
	 * Joins the parts as "location, address, zipcode city"; with no pickup zone each part becomes
	 * empty, so the result is ", ,  ".
	 */
	val pickUpZoneString: String
		get() {
			val pickUp = StringBuilder()
			pickUp.append(pickUpZone?.location ?: "")
			pickUp.append(", ")
			pickUp.append(pickUpZone?.address ?: "")
			pickUp.append(", ")
			pickUp.append(pickUpZone?.zipcode ?: "")
			pickUp.append(" ")
			pickUp.append(pickUpZone?.city ?: "")
			return pickUp.toString()
		}

	val youTubeLink: String?
		get() {
			return pickUpZone?.youtubeId
		}

	// The customer's own address shows only the location; others are prefixed with the recipient name
	val orderDeliveryAddress: String
		get() {
			// If both sides are null, for example with no delivery address and no profile, the
			// comparison is true and the result is "".
			return when (deliveryAddress?.recipientName == B2GApplication.instance.customer.profile?.fullName()) {
				true -> deliveryAddress?.location ?: ""
				false -> {
					StringBuilder()
							.append(deliveryAddress?.recipientName)
							.append(", ")
							.append(deliveryAddress?.location)
							.toString()
				}
			}
		}

	val orderDisplayedStatus: String?
		get() {
			// A status that matches an OrderStatus entry's string is returned as it is; any other
			// value, including an empty one, falls back to the InProgress string.
			OrderStatus.entries.forEach {
				if (it.status == status) {
					return it.status
				}
			}
			return OrderStatus.InProgress.status
		}

	companion object {
		const val ORDER_STATUS_ORDERED: String = "Bestilt"
		const val ORDER_STATUS_PACKED: String = "Pakket"

		/**
		 * JvmField exposes CREATOR as a static field, which Android needs in order to find the
		 * creator when it unparcels an Order.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
			override fun createFromParcel(source: Parcel): Order = Order(source)
			override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
		}
	}

	/**
	 * Any field added, removed or reordered here must be mirrored in writeToParcel, or every later
	 * field is misread. The casts narrow maps built from nullable readString results to the
	 * declared non-null types.
	 */
	@Suppress("UNCHECKED_CAST")
	constructor(source: Parcel) : this(
			source.readString()!!,
			source.readString()!!,
			source.readLong(),
			source.readInt().let {
				// Reads as many key/value pairs as the leading count, and presizes the map to that
				// count.
				HashMap<String?, String?>(it).apply {
					for (i in 0 until it) {
						put(source.readString(), source.readString())
					}
				} as HashMap<String, String>
			},
			source.readString(),
			source.readInt().let {
				HashMap<String?, String?>(it).apply {
					for (i in 0 until it) {
						put(source.readString(), source.readString())
					}
				} as HashMap<String, String>
			},
			source.readInt().let { if (it == 0) null else parcelableCreator<OrderPickUpZone>().createFromParcel(source) },
			source.readValue(Order::class.java.classLoader) as ReceiptContent?,
			source.readLong(),
			source.readLong(),
			source.readString()!!,
			source.readString()!!,
			source.readString(),
			source.readString(),
			// A presence flag precedes the element count
			source.readInt().let {
				// The count is read only after a nonzero flag; for example flag 1 and count 2 read
				// two LinesHeaderItem values.
				if (it == 0) null else source.readInt().let { size ->
					ArrayList<LinesHeaderItem>(size).apply {
						for (i in 0 until size) {
							add(source.readValue(Order::class.java.classLoader) as LinesHeaderItem)
						}
					}
				}
			},
			source.readValue(Order::class.java.classLoader) as Stat,
			source.readInt() != 0,
			source.readInt().let { if (it == 0) null else parcelableCreator<CompanyModel>().createFromParcel(source) },
			source.readInt().let { if (it == 0) null else parcelableCreator<OrderDeliveryAddress>().createFromParcel(source) },
			source.run { ArrayList<OrderPaymentItem>().apply { repeat(readInt()) { add(parcelableCreator<OrderPaymentItem>().createFromParcel(this@run)) } } }
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(orderId)
			writeString(deliveryDate)
			writeLong(totalProductAmount)
			writeInt(deliveryInterval.size)
			deliveryInterval.forEach {
				writeString(it.key)
				writeString(it.value)
			}
			writeString(deliveryMessage)
			writeInt(ordered.size)
			ordered.forEach {
				writeString(it.key)
				writeString(it.value)
			}
			// The 0/1 flags written here are what the constructor's readInt().let checks consume
			// before each optional object.
			if (pickUpZone == null) {
				writeInt(0)
			} else {
				writeInt(1)
				pickUpZone.writeToParcel(dest, flags)
			}
			writeValue(receiptContent)
			writeLong(orderedPrice)
			writeLong(packedPrice)
			writeString(status)
			writeString(name)
			writeString(address)
			writeString(zipcity)
			if (lines == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The size is written only after the 1 flag, matching the nested readInt on the
				// read side.
				writeInt(lines.size)
				lines.forEach { writeValue(it) }
			}
			writeValue(stat)
			writeInt(if (isMuahOrder) 1 else 0)
			if (organisation == null) {
				writeInt(0)
			} else {
				writeInt(1)
				organisation.writeToParcel(dest, flags)
			}
			if (deliveryAddress == null) {
				writeInt(0)
			} else {
				writeInt(1)
				deliveryAddress.writeToParcel(dest, flags)
			}
			// The count is always written, so an empty payments list comes back as an empty list
			// rather than null.
			writeInt(payments.size)
			payments.forEach { it.writeToParcel(dest, flags) }
		}
	}

	/**
	 * Returns 0 because no file descriptors are written into the Parcel.
	 */
	override fun describeContents() = 0
}
