/*
 * Reports the running platform target as the fixed string "neoforge" through one static method.
 */
package architectury_inject_floating_tree_decay_common_d86c820500eb490793829e63bed569cc_d0ba725407f8e8f40fc1615fba81cac2d26c3b68159876821eb47b43cf37c57afloating_tree_decaycommon200devjar;

//Auto generated stub
@SuppressWarnings("ALL")
public final class PlatformMethods
{

	public static String getCurrentTarget()
	{
		return "neoforge";
	}
}
