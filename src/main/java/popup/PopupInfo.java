/*
 * Holds the popup read from JSON under the keys "image-uri", "type" and "value". It is
 * Serializable so the dialog can take it through its arguments. Equality compares all three
 * fields.
 */
package popup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The promo popup from the app config: its image, and what a tap opens (type "url", "category",
 * "item" or "product", with value the address or id). AppCache keeps it as JSON.
 */
public class PopupInfo implements Serializable {
    @SerializedName("image-uri")
    public String image;
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;

    // AppCache compares the stored popup with the last one cleared, so it is not shown twice.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PopupInfo)) return false;
        PopupInfo other = (PopupInfo) o;
        // Objects.equals lets null fields match, so two popups that both lack a type are still
        // equal.
        return Objects.equals(image, other.image) && Objects.equals(type, other.type) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal popups always hash the same.
        return Objects.hash(image, type, value);
    }
}
