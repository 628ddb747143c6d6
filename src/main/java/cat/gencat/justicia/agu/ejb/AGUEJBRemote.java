/*
 * Declares the remote EJB view with two operations; as an EJBObject, each one declares
 * RemoteException, and its arguments and results cross RMI by value.
 */
package cat.gencat.justicia.agu.ejb;

import cat.gencat.justicia.agu.xmlbeans.AguCanviCodiProcedimentDocument;
import cat.gencat.justicia.agu.xmlbeans.AguCanviCodiProcedimentRetornDocument;
import cat.gencat.justicia.common.util.JusticiaBusinessException;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface AGUEJBRemote
    extends EJBObject
{	
	public void arxivatExpedientsElectronics() throws RemoteException;
	
	public AguCanviCodiProcedimentRetornDocument canviCodiProcediment(final AguCanviCodiProcedimentDocument atributs) throws RemoteException,JusticiaBusinessException;
}
