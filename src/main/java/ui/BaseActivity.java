package ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the player screen: an activity like the app's others.
 */
public class BaseActivity extends AppCompatActivity {
}
