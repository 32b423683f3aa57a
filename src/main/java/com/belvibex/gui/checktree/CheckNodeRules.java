/*
 * Works like the plain checkable tree node: a selection cascades down to all descendants, and each
 * parent is recounted upward to the root. Before cascading, setSelected may force the value to
 * true, based on the SimpleObject user object's numeric id, on the alwaysSelected flag, and on the
 * names "Cyberdefense" or "ARP" near the top of the tree. The forced value is what children
 * receive, so a forced node keeps its whole subtree checked when asked to uncheck. Recounts
 * through setSelectedNoChild ignore these rules and use child counts only.
 */
package com.belvibex.gui.checktree;

import com.belvibex.utility.SimpleObject;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class CheckNodeRules extends DefaultMutableTreeNode {
        public final static int SINGLE_SELECTION = 0;
	public final static int DIG_IN_SELECTION = 4;
	protected int selectionMode;
	protected boolean isSelected;
        /**
         * Forces selection in setSelected, but only for ids outside the excluded band tested on
         * the same line.
         */
        private boolean alwaysSelected=false;
        public boolean displayID=false;
        public int child_checked=0;
        public int total_child=0;	
	protected String name;
        /**
         * isProbe reports true only when this equals 1; the constructors without a probe argument
         * leave it 0.
         */
        protected int probe=0;

	public CheckNodeRules() {
		this("");
	}

	public CheckNodeRules(Object userObject){
	        this(userObject, true, false,0);
	}
	
        public CheckNodeRules(Object userObject,int probe){
   	        this(userObject, true, false,probe);
        }

        /**
         * displayID is only stored here; the probe constructors do not set it, so it stays false
         * unless given.
         */
        public CheckNodeRules(Object userObject,int probe,boolean displayid){
                this(userObject, true, false,probe);                                
                this.displayID=displayid;
        }        
        
	public CheckNodeRules(Object userObject, boolean allowsChildren, boolean isSelected){
	        super(userObject, allowsChildren);
		this.isSelected = isSelected;
		setSelectionMode(DIG_IN_SELECTION);
		setName(userObject.toString());
	}

        public CheckNodeRules(Object userObject, boolean allowsChildren, boolean isSelected,int probe){
                super(userObject, allowsChildren);
                this.isSelected = isSelected;
                setSelectionMode(DIG_IN_SELECTION);
                setName(userObject.toString());
                this.probe=probe;
        }                
        
        public CheckNodeRules(Object userObject, boolean allowsChildren, boolean isSelected,boolean alwaysSelected,int probe){
                this(userObject, allowsChildren, isSelected,probe);
                this.alwaysSelected=alwaysSelected;                
        }        
        
	public void setSelectionMode(int mode){
		selectionMode = mode;
	}

	public int getSelectionMode(){
		return selectionMode;
	}
        
        public void setAlwaysSelected(boolean selection){
                this.alwaysSelected=selection;
        }
        
        public boolean getAlwaysSelected(){
                return alwaysSelected;
        }
        
	public void setSelected(boolean isSelected){
            try{
              // A user object that is not a SimpleObject, a non-numeric id or a non-CheckNodeRules
              // parent throws; the catch prints it and keeps the value adjusted so far.
              String id=""+((SimpleObject)getUserObject()).getId();
              // Id 200000 is forced true, as is any alwaysSelected node, but id 160150 falls in
              // the 160141–160159 band and is never forced by this line, even when alwaysSelected.
              if (((Integer.parseInt(id)>100000 && Integer.parseInt(id)<300000) || this.alwaysSelected) && (Integer.parseInt(id)<=160140 || Integer.parseInt(id)>=160160)){isSelected=true;}

              // Level 0 is the root, so any node named "Cyberdefense" or "ARP" within two steps of
              // the root is always selected.
              if (((this.getLevel()==1 || this.getLevel()==2 || this.getLevel()==0) && (((SimpleObject)this.getUserObject()).getName().equalsIgnoreCase("Cyberdefense") || ((SimpleObject)this.getUserObject()).getName().equalsIgnoreCase("ARP")))) {isSelected=true;}

              // Direct children of such a named level-1 node are forced as well.
              if (this.getLevel()==2) {CheckNodeRules pNode = (CheckNodeRules) this.getParent(); if (((SimpleObject)pNode.getUserObject()).getName().equalsIgnoreCase("Cyberdefense") || ((SimpleObject)pNode.getUserObject()).getName().equalsIgnoreCase("ARP")){isSelected=true;}}

            } catch (Exception exe){exe.printStackTrace();};
            this.isSelected = isSelected;
            int cntCheck=0;

		// If DIG_IN_SELECTION and the object is a TreeNode, then we
		// need to do propagation specific to DIG_IN_SELECTION
		if(selectionMode == DIG_IN_SELECTION && children != null){
			Enumeration enumChildren = children.elements();
			while(enumChildren.hasMoreElements()){
			   	   CheckNodeRules node = (CheckNodeRules)enumChildren.nextElement();
			   	   // Children run their own rules, which can only turn a value into true, so a
			   	   // forced true reaches every descendant.
			   	   node.setSelected(isSelected);
                                   if (node.isChecked()) {cntCheck++;}
			}

                        setName(userObject.toString(),cntCheck,children.size());
		}

                   if ((CheckNodeRules)this.parent !=null) {
                      ((CheckNodeRules)this.parent).setSelectedNoChild(((CheckNodeRules)this.parent).isChecked());
                   }
	}

        public void setSelectedNoChild(boolean isSelected){

            this.isSelected = isSelected;

            int cntCheck=0;

            // If DIG_IN_SELECTION and the object is a TreeNode, then we
            // need to do propagation specific to DIG_IN_SELECTION
            if(selectionMode == DIG_IN_SELECTION && children != null){
                    Enumeration enumChildren = children.elements();
                    while(enumChildren.hasMoreElements()){
                                  CheckNodeRules node = (CheckNodeRules)enumChildren.nextElement();
                                  if (node.isChecked()) cntCheck++;
                    }

                    setName(userObject.toString(),cntCheck,children.size());

                    // With no children left (0 of 0), the node becomes checked regardless of the
                    // argument or of alwaysSelected.
                    if (cntCheck==children.size()){
                        this.isSelected=true;
                        isSelected=true;
                    }else {
                         this.isSelected=false;
                         isSelected=false;
                    }

            }


            // Every recount walks to the root, so one leaf change refreshes counts and flags on
            // all ancestors.
            if ((CheckNodeRules)this.parent !=null) {
               ((CheckNodeRules)getParent()).setSelectedNoChild(((CheckNodeRules)getParent()).isChecked());
            }

        }

	public boolean isChecked(){
          return isSelected;
       	}

        public boolean isProbe(){
            if (probe==1){
              return true;
            }else{
              return false;
            }
        }

        public void setName(String name,int part,int total){
            this.name=name+" ("+part+"/"+total+")";
            child_checked=part;
            total_child=total;
            isChecked();
        }

        public void setName(String name){
            this.name=name;
        }

        public String getName(){
            return name;
        }

        public String toString(){
            return name;
        }

}
