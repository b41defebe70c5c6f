/*
 * Holds TextEntity, a value type for a typed span of text (URL, hashtag, mention or cashtag) with
 * a printable form and value equality.
 */
package app.text;

public final class TextEntities {

  /**
   * Defines a span on text and its type
   */
  public static final class TextEntity {
    public int start, end;
    public final String text;
    public final TextEntityType type;

    public TextEntity(int offset, int length, String text, TextEntityType type) {
      this.start = offset;
      this.end = length;
      this.text = text;
      this.type = type;
    }

    @Override
    public String toString() {
      // Produces text(type) [start,end]; for example, text foo of type URL at 0 and 3 prints
      // foo(URL) [0,3].
      var builder = new StringBuilder();
      builder.append(text);
      builder.append("(");
      builder.append(type);
      builder.append(") ");
      builder.append("[");
      builder.append(start);
      builder.append(",");
      builder.append(end);
      builder.append("]");
      return builder.toString();
    }

    public enum TextEntityType {URL, HASHTAG, MENTION, CASHTAG}

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof TextEntity)) return false;
      var entity = (TextEntity) obj;
      return type.equals(entity.type)
          && start == entity.start
          && end == entity.end
          && text.equals(entity.text);
    }

    @Override
    public int hashCode() {
      // Sums the parts, which stays consistent with equals because equal entities share type,
      // text, start and end; start 2 and end 5 add 7.
      return type.hashCode() + text.hashCode() + start + end;
    }
  }

}
