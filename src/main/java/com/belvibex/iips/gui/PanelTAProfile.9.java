package com.belvibex.iips.gui;
import com.belvibex.iips.db.Trafficservices;
import com.belvibex.utility.GlobalOptions;
import com.belvibex.utility.SimpleVector;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class PanelTAProfile
	extends JPanel 
{
	JTree               jTreeProfile = new JTree(theTreeModel);
	/**
	 * 0 is both the initial value and the value set when the selection lies deeper than level 5.
	 * It stays unchanged when the root or nothing is selected.
	 */
	int currProfileID = 0;

/**
 * Inserts 40 enabled default service records for the given sensor and profile, with one corp and
 * one dmz copy of each of 20 services. All of them have Address1 "ANY", listtype 0 and packet
 * direction dir. Records are inserted one at a time. If an insert throws, the remaining ones are
 * skipped, rows already written are not removed here, and the error is only logged, so the caller
 * cannot tell a partial set from a full one.
 */
private static void insertDefaultServiesBasedonDir(int sid,int pid,int dir) {
	try {
		Trafficservices taSrvObj=new Trafficservices();

		taSrvObj.setPktdir(dir);
		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 80 for HTTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		// The port is passed as a string, not as a number.
		taSrvObj.setPort("80");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		// The same object is reused for every record and pktdir is set only once above, so every
		// row below carries the dir passed in. Any field a later block does not set again keeps
		// the previous record's value.
		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 80 for HTTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("80");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 25 for SMTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("25");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 25 for SMTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("25");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 21 for FTP control connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("21");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();


		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 21 for FTP control connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("21");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 20 for FTP data connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("20");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 20 for FTP data connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("20");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();



		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 23 for telnet connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("23");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 23 for telnet connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("23");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 8080 for HTTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("8080");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 8080 for HTTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("8080");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 3128 for HTTP proxy connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("3128");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 3128 for HTTP proxy connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("3128");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 443 for HTTPS connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("443");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 443 for HTTPS connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("443");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();


		// Port 53 is inserted twice per Snet, here over TCP and again further down over UDP. The
		// two rows differ only in protocol and service name, so port alone does not identify a
		// row.
		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 53 for TCP DNS connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("53");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 53 for TCP DNS connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("53");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 110 for POP3 connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("110");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 110 for POP3 connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("110");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 143 for IMAP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("143");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 143 for IMAP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("143");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();


		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 119 for NNTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("119");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 119 for NNTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("119");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		// From here through port 69 the protocol is UDP. Every other record in this method is TCP.
		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 67 for DHCP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("67");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 67 for DHCP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("67");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 53 for DNS connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("53");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 53 for DNS connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("53");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 161 for SNMP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("161");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 161 for SNMP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("161");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 162 for SNMP Trap connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("162");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 162 for SNMP Trap connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("162");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 69 for TFTP connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("69");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 69 for TFTP connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("69");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("UDP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2401 for cvs connection on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("2401");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2401 for cvs connection on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("2401");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		// Unlike the other services, the 2009 and 2011 rows are grouped by Snet rather than by
		// port: corp 2009, corp 2011, then dmz 2009, dmz 2011.
		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2009 for IPS configuration communication on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("2009");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2011 for IPS log communication on corp Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("corp");
		taSrvObj.setPort("2011");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2009 for IPS configuration communication on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("2009");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

		taSrvObj.setProfileid(pid);
		taSrvObj.setSensorid(sid);
		taSrvObj.setServicename("Allow port 2011 for IPS log communication on dmz Snet");
		taSrvObj.setAddress1("ANY");
		taSrvObj.setSnet("dmz");
		taSrvObj.setPort("2011");
		taSrvObj.setListtype(0);
		taSrvObj.setProtocol("TCP");
		taSrvObj.setEnabled(1);
		taSrvObj.insert();

	}
	catch(Exception exe) {
		// Only the exception message goes to the log. The stack trace is printed to standard
		// error.
		GlobalOptions.GlobalLog.severe("While creating default service records, error is:"+exe.getMessage());
		exe.printStackTrace();
	}
}

    /**
     * Enables one group of controls and disables the others according to the depth of the selected
     * tree node, then stores the id of the selection's level-1 ancestor in currProfileID. With
     * nothing selected, neither the buttons nor the id change, and the previous id is logged
     * again.
     */
    private void setCurrentProfileID() {
        TreePath currentSelection = jTreeProfile.getSelectionPath();

        if (currentSelection != null) {
			DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)
			(currentSelection.getLastPathComponent());
			// The root (level 0) and any node deeper than level 5 enable only the profile
			// controls. Levels 1 to 5 enable the filter, services and URI controls instead.
			if ((currentNode.getLevel() == 0) || (currentNode.getLevel() > 5)) {
				setProfileControlButtonsEnabled(true);
				setFilterControlButtonsEnabled(false);
				setServicesControlButtonsEnabled(false);
				setURIControlButtonsEnabled(false);
			}
			else {
				setProfileControlButtonsEnabled(false);
				setFilterControlButtonsEnabled(true);
				setServicesControlButtonsEnabled(true);
				setURIControlButtonsEnabled(true);
			}
			// walk up to the level-1 profile node to read the profile id
			if (currentNode.getLevel() != 0) {
				// Each deeper level takes one more getParent step, level minus one in all. For
				// example, a level-4 node needs three steps to reach its level-1 ancestor. That
				// ancestor's user object must be a SimpleVector, or the cast throws
				// ClassCastException.
				if (currentNode.getLevel() == 1) {
					SimpleVector tmpSO =(SimpleVector)currentNode.getUserObject();
					currProfileID=tmpSO.getId();
				}
				else if (currentNode.getLevel() == 2) {
					DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)
					(currentNode.getParent());
					SimpleVector tmpSO =(SimpleVector)parentNode.getUserObject();
					currProfileID=tmpSO.getId();

				}
				else if (currentNode.getLevel() == 3) {
					DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)
					(currentNode.getParent());
					DefaultMutableTreeNode grandParentNode = (DefaultMutableTreeNode)
					(parentNode.getParent());
					SimpleVector tmpSO =(SimpleVector)grandParentNode.getUserObject();
					currProfileID=tmpSO.getId();
				}
				else if (currentNode.getLevel() == 4) {
					DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)
					(currentNode.getParent());
					DefaultMutableTreeNode grandParentNode = (DefaultMutableTreeNode)
					(parentNode.getParent());
					DefaultMutableTreeNode greatGrandParentNode = (DefaultMutableTreeNode)
					(grandParentNode.getParent());
					SimpleVector tmpSO =(SimpleVector)greatGrandParentNode.getUserObject();
					currProfileID=tmpSO.getId();

				}
				else if(currentNode.getLevel()==5) {
					DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)
					(currentNode.getParent());
					DefaultMutableTreeNode grandParentNode = (DefaultMutableTreeNode)
					(parentNode.getParent());
					DefaultMutableTreeNode greatGrandParentNode = (DefaultMutableTreeNode)
					(grandParentNode.getParent());
					DefaultMutableTreeNode greatGreatGrandParentNode = (DefaultMutableTreeNode)
					(greatGrandParentNode.getParent());
					SimpleVector tmpSO =(SimpleVector)greatGreatGrandParentNode.getUserObject();
					currProfileID=tmpSO.getId();

				}

				else {
					// Reached only for levels above 5, which reset the id to 0. A level-0
					// selection skips this whole block and keeps the previous id.
					currProfileID=0;
				}
				}

		}
		// Runs on every call, including when nothing is selected, so the logged id may be left
		// over from an earlier selection.
		GlobalOptions.GlobalLog.info("currProfileID="+currProfileID);
    }


}
