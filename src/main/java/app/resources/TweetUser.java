/*
 * Serializable class with no fields; the fixed serialVersionUID keeps its stream identity stable.
 */
package app.resources;

import java.io.Serializable;

public final class TweetUser implements Serializable {

    private static final long serialVersionUID = 4663450696842173958L;

}
