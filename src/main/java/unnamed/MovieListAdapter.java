/*
 * Fills RecyclerView rows of Movie items from the list and section given to setItems, which swaps
 * both and forces a full rebind. onBindViewHolder sets the title, an optional season line, the
 * category text, and a poster loaded by Glide. It adds an activity line only when section is the
 * history navigation id, choosing icon and text from the movie.activity string. Each holder
 * forwards clicks to the listener as an adapter position. Any exception while binding hides that
 * row instead of crashing the list.
 */
package unnamed;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talleza.utilities.DateTime;
import com.talleza.utilities.TallezaUtilities;

import java.util.ArrayList;

import mx.obbevo.R;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieViewHolder> {


    public ArrayList<Movie> movies;
    /**
     * Starts at -1, which matches no navigation id until setItems is called, so activity rows stay
     * hidden.
     */
    public int section = -1;
    public ItemClickListener listener;
    public FilterOption[] options;

    public MovieListAdapter(ItemClickListener listener){
        this.options = OptionsFactory.create();
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference as given, so the caller's later changes to it appear only
     * after another notify call.
     */
    public void setItems(ArrayList<Movie> crudMovies, int section){
        movies = crudMovies;
        this.section = section;
        notifyDataSetChanged();
    }

    /**
     * Does not check bounds or null; onBindViewHolder catches any resulting exception.
     */
    public Movie getItem(int pos){
        return movies.get(pos);
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setItems, is shown as an empty list.
        return movies != null ?movies.size(): 0;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_list_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, final int position) {
        try {

            Movie movie = getItem(position);

            holder.titleText.setText(movie.name);
            // A null extraName throws here, and the catch below then hides the whole row; an empty
            // one hides only the season text.
            if (movie.extraName.length() > 0) {
                holder.seasonText.setText(movie.extraName);
                holder.seasonText.setVisibility(View.VISIBLE);
            } else {
                holder.seasonText.setVisibility(View.GONE);
            }


            Movie.applyStatusStyle(holder.categoryText, "", movie.categoryName, false);
            // The placeholder color is shown while the image loads.
            Glide.with(TallezaUtilities.context)
                    .load(movie.picture)
                    .apply(RequestOptions.placeholderOf(R.color.posterPlaceholder))
                    .into(holder.imageView);


            // the activity row is only shown in the history section
            if(section == R.id.navigation_history){
                holder.activityLayer.setVisibility(View.VISIBLE);
                // A value that matches none of the branches hides the activity line but keeps the
                // row; a null activity throws and hides the whole row.
                if(movie.activity.equals("viewed")){
                    holder.activityStatusImage.setImageResource(R.drawable.viewed);
                    holder.activityStatusText.setText(String.format("la has visto el %s",  DateTime.getFormatedDateFromString(movie.activityDate,"dd/MM/yyyy")));
                }else if(movie.activity.equals("addfav")){
                    holder.activityStatusImage.setImageResource(R.drawable.addfav);
                    holder.activityStatusText.setText("añadida a favoritos");
                }else if(movie.activity.equals("removefav")){
                    holder.activityStatusImage.setImageResource(R.drawable.removefav);
                    holder.activityStatusText.setText("eliminada de favoritos");
                }else if(movie.activity.equals("follow_s")){
                    holder.activityStatusImage.setImageResource(R.drawable.follow_s);
                    holder.activityStatusText.setText("comenzaste a seguir esta serie");
                }else if(movie.activity.equals("unfollow_s")){
                    holder.activityStatusImage.setImageResource(R.drawable.unfollow_s);
                    holder.activityStatusText.setText("dejaste de seguir esta serie");
                }else if(movie.activity.equals("rate")){
                    holder.activityStatusImage.setImageResource(R.drawable.rate);
                    // Drops a trailing ".0": "4.0" becomes "4" and takes the plural "estrellas",
                    // while "1.0" becomes "1" and takes the singular; "4.5" stays unchanged.
                    String rateFormated = movie.activityRate.replace(".0","");
                    String star ;
                    if(rateFormated.equals("1")){
                        star ="estrella";
                    }else{
                        star ="estrellas";
                    }
                    holder.activityStatusText.setText(String.format("valoraste esto con %s %s", rateFormated,star));
                }else{
                    holder.activityLayer.setVisibility(View.GONE);
                }
            }else{
                // Holders are recycled, so the activity line must be hidden again here, or a row
                // bound earlier in the history section could keep showing it.
                holder.activityLayer.setVisibility(View.GONE);
            }




            // Undoes a GONE left on a recycled holder by an earlier failed bind.
            holder.itemView.setVisibility(View.VISIBLE);

        } catch (Exception ex) {

            ex.printStackTrace();
            holder.itemView.setVisibility(View.GONE);
        }

    }

    static class MovieViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public AppCompatImageView alertIcon;
        public TextView seasonText;
        public TextView categoryText;
        public ImageView imageView;
        public View itemView;

        public View activityLayer;
        public TextView activityStatusText;
        public ImageView activityStatusImage;


        public MovieViewHolder(View itemView, final ItemClickListener listener) {
            super(itemView);

            titleText       = itemView.findViewById(R.id.title);
            alertIcon       = itemView.findViewById(R.id.alertDrugs);
            seasonText      = itemView.findViewById(R.id.temporada);
            categoryText    = itemView.findViewById(R.id.category);
            imageView       = itemView.findViewById(R.id.image);

            activityLayer = itemView.findViewById(R.id.activity_layer);
            activityStatusText = itemView.findViewById(R.id.activity_status_text);
            activityStatusImage = itemView.findViewById(R.id.activity_status_image);


            // This field hides the inherited itemView and points to the child with id item_View,
            // not the row root, so clicks register only on that child.
            this.itemView  =  itemView.findViewById(R.id.item_View);
            this.itemView.setClickable(true);
            this.itemView.setOnClickListener(v -> {
                // -1 means the holder has no current adapter position, for example while it is
                // being removed, so the click is ignored.
                int i = getAdapterPosition();
                if(i!=-1){
                    listener.onItemClick(i);
                }
            });
        }
    }
}
