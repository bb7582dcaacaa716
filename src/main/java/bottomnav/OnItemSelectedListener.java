package bottomnav;

/** Told by BottomNavigationView which tab became the selected one. */
public interface OnItemSelectedListener {
   void onItemSelected(BottomNavigationItemView item);
}
