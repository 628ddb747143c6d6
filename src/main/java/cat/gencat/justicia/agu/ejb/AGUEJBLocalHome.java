/*
 * Local EJB home through which callers in the same container obtain an AGUEJBLocal instance.
 */
package cat.gencat.justicia.agu.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface AGUEJBLocalHome
    extends EJBLocalHome
{
	public AGUEJBLocal create() throws CreateException;
}
