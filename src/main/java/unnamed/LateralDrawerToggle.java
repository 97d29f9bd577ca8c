package unnamed;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import mx.obbevo.fragments.LateralMenuFragment;

/**
 * Drawer toggle tied to a LateralMenuFragment. Whenever the drawer settles open or closed, it asks
 * the host activity to rebuild its options menu.
 */
public
class  LateralDrawerToggle extends ActionBarDrawerToggle
{
	public final LateralMenuFragment
	fragment;


	public LateralDrawerToggle
	( final LateralMenuFragment fragment,
	  final Activity a, DrawerLayout d, Toolbar t, int open, int close )
	{
		super(a, d, t, open, close);
		this.fragment = fragment;
	}


	@Override
	public void
	onDrawerClosed(View view)
	{
		super.onDrawerClosed(view);

		// The drawer can settle after the fragment has been detached. This guard stops the menu
		// and preference work from running without a host.
		if ( !fragment.isAdded() )
		      return;

		if ( fragment.getActivity() != null )
		    (fragment.getActivity()).invalidateOptionsMenu();
	}

	@Override
	public void
	onDrawerOpened(View n)
	{
		super.onDrawerOpened(n);

		if ( !fragment.isAdded() )
		      return;

		// Only the first opening does this. It sets the fragment flag and also saves
		// "navigation_drawer_learned" to the default shared preferences.
		if ( !LateralMenuFragment.hasUserLearnedDrawer(fragment) )
		{
			LateralMenuFragment.setUserLearnedDrawer(fragment, true);

			// Save that the user has seen the drawer, so we can stop showing them the
			// drawer introduction.
			PreferenceManager.getDefaultSharedPreferences
			(fragment    .getActivity()).edit()
			.putBoolean("navigation_drawer_learned", true).apply();
		}

		if ( fragment.getActivity() != null )
		    (fragment.getActivity()).invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
	}

	@Override
	public void
	onDrawerSlide(View drawerView, float slideOffset)
	{
		// Always reports a zero offset, so the toggle icon does not animate
		super.onDrawerSlide( drawerView, 0f );
	}
}
