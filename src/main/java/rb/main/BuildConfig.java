package rb.main;

/** Flags for Compile-Time checks */
public final class BuildConfig
{
	/* Display Debug Informations when true */
	public static final boolean DEBUG = true;
	
}
