/*
 * load sends the pending items through MediationEventStore.sendPending using the owner's client.
 * onLoaded then removes the returned set from that owner with removeSent.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final
class SetSyncTask extends LoadTask
{
	public final List
	items; public final MediationEventStore
	owner;


	public SetSyncTask(MediationEventStore owner, List items)
	{ super(); this.owner = owner; this.items = items; }


	@Override
	public final Object
	load()
	{
		return MediationEventStore.sendPending(MediationEventStore.getClient(owner), items);
	}

	@Override
	public final void
	onLoaded(Object object)
	{
		MediationEventStore
		. removeSent( owner, (Set)object );
	}
}
