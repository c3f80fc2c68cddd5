package com.selmeto.tvod.common.model
