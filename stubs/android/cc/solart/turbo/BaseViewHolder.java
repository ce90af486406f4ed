// Stand-in for BaseViewHolder of cc.solart:turbo-recyclerview-helper 1.0.x (was on JCenter, on no
// registry now): the members CityAdapter uses.
package cc.solart.turbo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        return (V) itemView.findViewById(viewId);
    }
}
