package ui;

import f.n_2;

/**
 * Base of the player screen: an activity like the app's others.
 */
public class BaseActivity extends n_2 {
}
