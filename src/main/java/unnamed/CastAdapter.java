/*
 * Binds the cast list to a RecyclerView with one item_cast_member row per member. Each row shows
 * the actor's name and, when it is known, the character on the line below.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import mx.obbevo.R;

/**
 * The cast of the details screen's title, in a row: actor and character.
 */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.Holder> {
  /**
   * Kept by reference, so changes to the list show only after a notify call on this adapter.
   */
  private final List<CastMember> cast;

  public CastAdapter(List<CastMember> cast) {
    this.cast = cast;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast_member, parent, false));
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {
    CastMember member = cast.get(position);
    // A null character shows the name alone; otherwise name "Actor" and character "Role" give
    // "Actor\nRole" on two lines.
    holder.title.setText(member.character == null ? member.name : member.name + "\n" + member.character);
  }

  @Override
  public int getItemCount() {
    return cast.size();
  }

  static class Holder extends RecyclerView.ViewHolder {
    final TextView title;

    Holder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
    }
  }
}
