/*
 * A row holder whose radio button is assigned by QualityAdapter after construction.
 */
package app.channels;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

public final class QualityViewHolder extends RecyclerView.ViewHolder {
    public RadioButton radioButton;

    public QualityViewHolder(View itemView) {
        super(itemView);
    }
}
