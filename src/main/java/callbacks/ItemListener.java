package callbacks;

/**
 * What a subscription list hands each SubHomeViewHolder, for the row's item clicks.
 */
public interface ItemListener {
}
