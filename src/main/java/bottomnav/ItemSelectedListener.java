package bottomnav;

/** The name the hosting screen implements for the bottom navigation's selection callback. */
public interface ItemSelectedListener extends OnItemSelectedListener {
}
