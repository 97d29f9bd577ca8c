/*
 * Click handler for a dialog button. It submits the owner's current item (id, title, category,
 * source and link) with this listener's text and context details, then dismisses the owner's
 * dialog.
 */
package unnamed;

import android.view.View;

public final class ClickListener implements View.OnClickListener
{
    public final ClickOwner owner;
    public final String text;
    
    public ClickListener(final ClickOwner owner, final String text) {
        this.owner = owner;
        this.text = text;
    }
    
    @Override
    public final void onClick(final View view) {
        ClickOwner.submit(ContextInfo.from(ClickOwner.getContext(this.owner)), ClickOwner.getItem(this.owner).id, ClickOwner.getItem(this.owner).title, ClickOwner.getItem(this.owner).category, ClickOwner.getItem(this.owner).source, ClickOwner.getItem(this.owner).link, this.text);
        ClickOwner.getDialog(this.owner).dismiss();
    }
}
