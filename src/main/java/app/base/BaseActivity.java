package app.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's plain (non-immersive) screens, such as the deep-link dispatcher. */
public class BaseActivity extends AppCompatActivity {
}
